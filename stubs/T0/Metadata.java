/*
 * Stand-in for ExoPlayer's Metadata (timed metadata of a stream).
 */
package T0;

public final class Metadata {
}
