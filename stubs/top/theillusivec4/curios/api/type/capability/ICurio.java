// Small working replacement for Curios.
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {
    enum DropRule { ALWAYS_KEEP, DESTROY }
}
