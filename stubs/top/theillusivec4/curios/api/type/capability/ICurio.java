// Small working replacement for Curios.
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {
    enum DropRule { DEFAULT, ALWAYS_KEEP, DESTROY }
}
