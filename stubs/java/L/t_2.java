// Stand-in for the camera start-up resolver: completes the provider future with its configuration.
package L;

import androidx.camera.lifecycle.c;

import app.concurrent.AdapterFuture;

import x.p_2;

public final class t_2 {
    public final p_2 configProvider;

    public t_2(c holder, int mode, p_2 configProvider) {
        this.configProvider = configProvider;
    }

    public final void attach(AdapterFuture future) {
        future.set(configProvider);
    }
}
