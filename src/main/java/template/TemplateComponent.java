package template;

/**
 * The entry point ActivityContextInjector casts the template screen's component to; app.settingscreen.SettingScreenEntryPoint extends it.
 */
public interface TemplateComponent {
}
