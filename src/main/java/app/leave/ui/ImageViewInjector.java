package app.leave.ui;


/**
 * Injects a HiltImageViewActivity at most once: a() sets the host's injected flag, casts l() to
 * ImageViewComponent and calls its injection method.
 */
public final class ImageViewInjector implements a.b_2 {
    public final HiltImageViewActivity host;

    public ImageViewInjector(HiltImageViewActivity host) {
        this.host = host;
    }

    @Override
    public final void a() {
        HiltImageViewActivity host = this.host;
        if (!host.injected) {
            host.injected = true;
            ImageViewComponent component = (ImageViewComponent) host.l();
            component.injectImageViewActivity();
        }
    }
}
