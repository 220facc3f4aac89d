package banner;

/**
 * The screen a banner view reports to: the banner's click handling casts it back to that screen.
 */
public interface BannerDelegate {
}
