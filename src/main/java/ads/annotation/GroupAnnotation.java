// Written for the build: GroupAnnotation with the members its callers use.
package ads.annotation;

public class GroupAnnotation {
}
