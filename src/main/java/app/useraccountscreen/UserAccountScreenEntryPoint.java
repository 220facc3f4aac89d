package app.useraccountscreen;

/**
 * Entry point of a generated Hilt component; the component implements it and it adds no members.
 */
public interface UserAccountScreenEntryPoint extends block.UserBlockListComponent {
}
