package mvp;

/**
 * Holds the presenter class that a screen names with @BindPresenter.
 */
public final class PresenterFactory {
    public final Class<?> presenterClass;

    public PresenterFactory(Class<?> presenterClass) {
        this.presenterClass = presenterClass;
    }

    /**
     * Null when the class carries no @BindPresenter, so no presenter is created for it.
     */
    public static PresenterFactory fromAnnotation(Class<?> viewClass) {
        BindPresenter annotation = viewClass.getAnnotation(BindPresenter.class);
        return annotation == null ? null : new PresenterFactory(annotation.value());
    }
}
