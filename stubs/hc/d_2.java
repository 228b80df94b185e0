// Stand-in for kotlin-stdlib's kotlin.reflect.KDeclarationContainer, the super-interface of the tree's
// cc.b_2 (ClassBasedDeclarationContainer). The tree's cc.ClassReference implements none of its
// members (members), so the real interface can't be named here; callers use none.
package hc;

public interface d_2 {
}
