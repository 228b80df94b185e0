// Stand-in for Firebase's com.google.firebase.components.ComponentContainer (no registry here serves
// Firebase); the tree's factories cast it to components.ComponentLookup to look components up.
package components;

/**
 * Empty here; Firebase's container itself declares get and the other lookups.
 */
public interface ComponentContainer {
}
