/*
 * Single-method callback that receives one object of any type.
 */
package ads.core;

public interface Consumer {
    void accept(Object bean);
}
