/*
 * Builds one of three container types, chosen by an id fixed at construction, and makes a new
 * instance on every get() call.
 */
package app.di;

import shared.MusicPlayerContainer;
import shared.StarLightGiftBannerContainer;
import shared.StarLightGiftProportionContainer;

/** @noinspection SameReturnValue*/
public final class ProviderSwitch implements dagger.internal.Provider {
    public final int providerId;

    @SuppressWarnings("unchecked")
    @Override
    public Object get() {
        return switch (providerId) {
            case 0 -> new MusicPlayerContainer();
            case 1 -> new StarLightGiftProportionContainer();
            case 2 -> new StarLightGiftBannerContainer();
            // An id outside 0 to 2 fails here on get(), not in the constructor, so a wrong id
            // surfaces only when the provider is first used.
            default -> throw new AssertionError(providerId);
        };
    }

    public ProviderSwitch(final int providerId) {
        this.providerId = providerId;
    }
}
