/*
 * Empty abstract base that only marks subclasses as SpecInterface implementations.
 */
package ads.core;

public abstract class AbstractSpecBase implements SpecInterface {

}
