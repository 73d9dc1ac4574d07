/*
 * Empty final class with a public no-argument constructor.
 */
package dalvitor.lottofacile2;

/**
 * Has no fields or behaviour, so every instance carries no state.
 */
public final class SoundResources {

	public SoundResources() {
	}
}
