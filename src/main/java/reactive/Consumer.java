/*
 * Single-method callback that receives one untyped value.
 */
package reactive;

public interface Consumer {
    void accept(Object t);
}
