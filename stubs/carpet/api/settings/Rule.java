// Stand-in for Carpet.
package carpet.api.settings;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Rule {

    String[] categories();

    boolean strict() default true;
}
