// Stand-in for the Icepick library (frankiesardo/icepick, not served by Maven Central): marks a field
// whose value a hand-written `Target$$Icepick` injector saves and restores.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
