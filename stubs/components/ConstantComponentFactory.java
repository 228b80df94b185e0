// Stand-in for the R8-merged Firebase component-factory lambda (value, kind) that
// library.version.LibraryVersionComponents.create uses: kind 0 returns the value it was given.
package components;

public final class ConstantComponentFactory implements ComponentFactory {
    public final Object value;
    public final int kind;

    public ConstantComponentFactory(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
