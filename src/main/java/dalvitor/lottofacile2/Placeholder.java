/*
 * Declares an empty final class with no fields or methods.
 */
package dalvitor.lottofacile2;

public final class Placeholder {
}
