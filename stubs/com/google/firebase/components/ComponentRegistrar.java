// Stand-in for Firebase's com.google.firebase.components.ComponentRegistrar (no registry here serves
// Firebase): getComponents().
package com.google.firebase.components;

import java.util.List;

import r6.c;

public interface ComponentRegistrar {
    List<c<?>> getComponents();
}
