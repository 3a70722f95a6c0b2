package it.dorvirex.unbreakableanvils.config;

import it.dorvirex.unbreakableanvils.util.Reloadable;

import java.io.File;

/**
 * Typed values of one {@link Config} file. Each reload() reads the file again, so an edited file
 * takes effect.
 */
public abstract class Settings<C extends Config> implements Reloadable {

    private File folder;
    private Class<C> configClass;

    public Settings(File folder, Class<C> configClass) {
        this.folder = folder;
        this.configClass = configClass;
    }

    protected abstract void reload(C config);

    @Override
    public void reload() {
        // The Config subclass needs a public constructor taking one File; any other shape, or an
        // exception in it, ends in IllegalStateException.
        try {
            // Every Config subclass is made from the folder that holds its file
            this.reload(this.configClass.getConstructor(File.class).newInstance(this.folder));
        } catch (ReflectiveOperationException e) {
            // The cause is kept, so the stack trace shows what actually failed.
            throw new IllegalStateException("Could not read " + this.configClass.getSimpleName(), e);
        }
    }
}
