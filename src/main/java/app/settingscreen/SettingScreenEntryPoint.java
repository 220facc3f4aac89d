package app.settingscreen;

/**
 * Entry point of a generated Hilt component; the component implements it and it adds no members.
 */
public interface SettingScreenEntryPoint extends template.TemplateComponent {
}
