/*
 * Holds one eagerly created instance that carries no state or behaviour.
 */
package unnamed;

//单例模式,提供了一种创建对象的方式.

public final class DefaultInstance {

    public static final DefaultInstance INSTANCE = new DefaultInstance();

    private DefaultInstance() {
    }
}
