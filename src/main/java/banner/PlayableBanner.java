package banner;

/**
 * A room banner view that plays queued items one after another (the lucky, rocket, red packet and
 * gift banners).
 */
public interface PlayableBanner {
}
