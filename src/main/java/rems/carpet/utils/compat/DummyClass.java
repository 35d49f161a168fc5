/*
 * Empty public class with no fields, constructors or methods.
 */
package rems.carpet.utils.compat;

public class DummyClass {
}
