/*
 * Maps a GroupAnnotation to a new TextViewUtils as its Group; any other annotation, including
 * null, gives null.
 */
package ads.core;

import ads.annotation.GroupAnnotation;

import java.lang.annotation.Annotation;

public class AnnotationAdapters {
    public static Group adapt(Annotation anno) {
        if (anno instanceof GroupAnnotation) {
            return new TextViewUtils();
        }
        return null;
    }
}
