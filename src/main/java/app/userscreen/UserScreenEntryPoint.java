package app.userscreen;

/**
 * Entry point of a generated Hilt component; the component implements it and it adds no members.
 */
public interface UserScreenEntryPoint extends agency.UserAgencyDetailsComponent {
}
