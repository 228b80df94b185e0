/*
 * Holds the views of a dashboard screen and a DashboardVM slot that concrete subclasses set
 * through setVm. The views are the drawer, the navigation view, a toolbar with its title text and
 * a MaterialSearchView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.velnetia.talbevan.viewmodel.dashboard.DashboardVM;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public abstract class DashboardBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final TextView tvTitle;
    public final NavigationView navView;
    public final MaterialSearchView searchView;
    public final Toolbar toolbar;
    public abstract void setVm(DashboardVM Vm);
    
    public DashboardVM vm;
    
    public DashboardBinding(Object obj, View view, DrawerLayout drawerLayout, TextView tvTitle, NavigationView navView, MaterialSearchView searchView, Toolbar toolbar) {
        // One observable slot is reserved, so a subclass can register a listener on exactly one
        // model field, at slot 0.
        super(obj, view, 1);
        this.drawerLayout = drawerLayout;
        this.tvTitle = tvTitle;
        this.navView = navView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
}
