/* Stand-in for the game client's API: a plug-in, installed as a module of its own injector. */
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    @Override
    public void configure(Binder binder) {
    }

    public void startUp() throws Exception {
    }

    public void shutDown() throws Exception {
    }
}
