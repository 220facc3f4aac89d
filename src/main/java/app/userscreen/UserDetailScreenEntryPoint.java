package app.userscreen;

/**
 * Entry point of a generated Hilt component; the component implements it and it adds no members.
 */
public interface UserDetailScreenEntryPoint extends agency.UserAgencyListComponent {
}
