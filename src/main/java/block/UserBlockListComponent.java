package block;

/**
 * The entry point ActivityContextInjector casts the block list screen's component to; app.useraccountscreen.UserAccountScreenEntryPoint extends it.
 */
public interface UserBlockListComponent {
}
