package app.lorrador.dialog;

/**
 * Injector of the dominoes create screen; ActivityComponentImpl implements it.
 */
public interface DominoesCreateComponent {
}
