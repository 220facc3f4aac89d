package agency;

/**
 * The entry point ActivityContextInjector casts the agency details screen's component to; app.userscreen.UserScreenEntryPoint extends it.
 */
public interface UserAgencyDetailsComponent {
}
