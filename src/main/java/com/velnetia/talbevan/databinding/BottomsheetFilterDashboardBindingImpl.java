/*
 * Binds the dashboard filter bottom sheet to a FilterFragmentVM. The sheet has four selectable
 * tabs, a divider, four RecyclerView lists, an apply button, a clear-all button and a clear icon.
 * executeBindings reads the view model's ObservableBoolean flags and maps each one to a tab's
 * colour, rounded or transparent background and list visibility. It also attaches click listeners,
 * each holding the current view model. The tab listeners switch which flag is true, and the button
 * listeners move item selections between the view model's lists and the static FilterSelection
 * lists. A change to a flag comes back through onFieldChange, which sets a dirty bit and lets the
 * next executeBindings update only the affected views.
 */
package com.velnetia.talbevan.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.model.company.Company;
import com.velnetia.talbevan.model.department.Department;
import com.velnetia.talbevan.model.location.Location;
import com.velnetia.talbevan.model.shiftplan.Shift;
import com.velnetia.talbevan.view.dashboard.fragment.DashboardFragment;
import com.velnetia.talbevan.viewmodel.dashboard.filter.FilterFragmentVM;

import app.databinding.FilterFragmentBaseBinding;

import org.greenrobot.eventbus.EventBus;

import filter.FilterSelection;

import java.util.ArrayList;

import binding.TextBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * All view state is driven by the dirtyFlags bitmask. Bits 0x1 to 0x10 mark changes to
 * showLocation, showShift, showAll, showDepartment and showCompany, bit 0x20 marks a new view
 * model and bit 0x40 marks a full invalidate.
 */
public final class BottomsheetFilterDashboardBindingImpl extends FilterFragmentBaseBinding {

    /**
     * Maps views that have an id but no binding expression (title, dividers, tag list, action row)
     * to slots 13 to 17 of the bindings array, so mapBindings still finds them.
     */
    public static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.tv_title, 13);
        SPARSE_INT_ARRAY.put(R.id.top_devider, 14);
        SPARSE_INT_ARRAY.put(R.id.filter_tags, 15);
        SPARSE_INT_ARRAY.put(R.id.bottom_devider, 16);
        SPARSE_INT_ARRAY.put(R.id.ll_actions, 17);
    }

    /**
     * Guarded by synchronized(this) wherever it is read or written. Each rendering section tests a
     * mask of its observable's bit plus 0x20 and 0x40; for example, 0x61 covers showLocation, a
     * view model swap and invalidateAll.
     */
    public long dirtyFlags;
    public final TextView firstTab;
    public final TextView secondTab;
    public final TextView thirdTab;
    /**
     * Shares its visibility with fourthTab, and both follow showShift.
     */
    public final View tabDivider;
    public final TextView fourthTab;
    /**
     * The listener fields are created lazily on the first bind that has a view model. After that
     * they are reused, and only their viewModel field is replaced, so the views are not given new
     * listener instances on every rebind.
     */
    public OnClickListenerImpl rightTabListener;
    public OnClickListenerImpl1 clearAllListener;
    public OnClickListenerImpl2 resetSelectionListener;
    public OnClickListenerImpl3 fourthTabListener;
    public OnClickListenerImpl4 firstTabListener;
    public OnClickListenerImpl5 secondTabListener;
    public OnClickListenerImpl6 applyListener;

    public BottomsheetFilterDashboardBindingImpl(DataBindingComponent component, View view) {
        // Asks mapBindings for 18 slots: 0 to 12 for views that carry binding tags, and 13 to 17
        // for the ids listed in SPARSE_INT_ARRAY.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, null, SPARSE_INT_ARRAY));
    }

    /**
     * Slot order matters: 0 is the root layout, 1 the clear icon, 2 to 6 the tabs and divider, 7
     * to 10 the four lists, and 11 and 12 the clear-all and apply buttons. The superclass takes
     * the buttons, icon and lists, and this class keeps the tabs and divider.
     */
    private BottomsheetFilterDashboardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (Button) bindings[12],
                (Button) bindings[11],
                (ImageView) bindings[1],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[7],
                (RecyclerView) bindings[10]);

        // Starts with every bit set, but the invalidateAll call at the end of the constructor
        // replaces this with the single invalidate bit 0x40.
        this.dirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate these views, so they are left
        // with no tag after binding.
        this.applyButton.setTag(null);
        this.clearAllButton.setTag(null);
        this.clearIcon.setTag(null);

        Object object = bindings[0];
        ((ConstraintLayout) object).setTag(null);

        this.firstTab = (TextView) bindings[2];
        this.firstTab.setTag(null);

        this.secondTab = (TextView) bindings[3];
        this.secondTab.setTag(null);

        this.thirdTab = (TextView) bindings[4];
        this.thirdTab.setTag(null);

        this.tabDivider = (View) bindings[5];
        this.tabDivider.setTag(null);

        this.fourthTab = (TextView) bindings[6];
        this.fourthTab.setTag(null);

        this.companyList.setTag(null);
        this.departmentList.setTag(null);
        this.locationList.setTag(null);
        this.shiftPlanList.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, so it can later be looked
        // up from the inflated view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings, which must run before any tab or list reflects the
        // view model.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object observable, int fieldId) {
        switch (fieldIndex) {
            case 0:
                return onChangeViewModelShowLocation((ObservableBoolean) observable, fieldId);
            case 1:
                return onChangeViewModelShowShift((ObservableBoolean) observable, fieldId);
            case 2:
                return onChangeViewModelShowAll((ObservableBoolean) observable, fieldId);
            case 3:
                return onChangeViewModelShowDepartment((ObservableBoolean) observable, fieldId);
            case 4:
                return onChangeViewModelShowCompany((ObservableBoolean) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelShowLocation(ObservableBoolean viewModelShowLocation, int fieldId) {
        // Only a notification with field id 0 counts as a change of the boolean's value. Any other
        // id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowShift(ObservableBoolean viewModelShowShift, int fieldId) {
        // Same pattern as the other handlers, marking bit 0x2 so that only the divider and
        // fourth-tab visibility section reruns.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowAll(ObservableBoolean viewModelShowAll, int fieldId) {
        // Bit 0x4 reruns only the first-tab and locationList section.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowDepartment(ObservableBoolean viewModelShowDepartment, int fieldId) {
        // Bit 0x8 reruns only the third-tab and departmentList section.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowCompany(ObservableBoolean viewModelShowCompany, int fieldId) {
        // Bit 0x10 reruns only the second-tab and companyList section.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(FilterFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Takes a snapshot of the flags and resets them under the lock, so a change that arrives
        // during binding sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once into a local, so a concurrent setViewModel cannot mix two view models within
        // one pass.
        FilterFragmentVM viewModel = this.viewModel;
        Drawable secondTabBackground = null;
        OnClickListenerImpl3 fourthTabListener;
        OnClickListenerImpl5 secondTabListener;
        OnClickListenerImpl6 applyListener;
        int secondTabColor;
        int thirdTabColor;
        int fourthTabColor;
        int firstTabColor;
        Drawable fourthTabBackground;
        int locationVisibility;
        int departmentVisibility;
        Drawable thirdTabBackground;
        OnClickListenerImpl2 resetSelectionListener;
        OnClickListenerImpl1 clearAllListener;
        Drawable firstTabBackground;
        OnClickListenerImpl4 firstTabListener;
        OnClickListenerImpl rightTabListener;
        int shiftPlanVisibility;
        int companyVisibility;
        int shiftVisibility;

        // 0x7F is the union of all seven bits. If none is set, the outer else leaves every local
        // at its default, and none of the apply blocks below runs, because each one tests a subset
        // of these bits.
        if ((0x7FL & dirtyFlags) != 0L) {
            // Listeners are created once and rebound to the current view model
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                rightTabListener = this.rightTabListener;
                if (rightTabListener == null) {
                    rightTabListener = new OnClickListenerImpl();
                    this.rightTabListener = rightTabListener;
                }
                rightTabListener.viewModel = viewModel;

                clearAllListener = this.clearAllListener;
                if (clearAllListener == null) {
                    clearAllListener = new OnClickListenerImpl1();
                    this.clearAllListener = clearAllListener;
                }
                clearAllListener.viewModel = viewModel;

                resetSelectionListener = this.resetSelectionListener;
                if (resetSelectionListener == null) {
                    resetSelectionListener = new OnClickListenerImpl2();
                    this.resetSelectionListener = resetSelectionListener;
                }
                resetSelectionListener.viewModel = viewModel;

                fourthTabListener = this.fourthTabListener;
                if (fourthTabListener == null) {
                    fourthTabListener = new OnClickListenerImpl3();
                    this.fourthTabListener = fourthTabListener;
                }
                fourthTabListener.viewModel = viewModel;

                firstTabListener = this.firstTabListener;
                if (firstTabListener == null) {
                    firstTabListener = new OnClickListenerImpl4();
                    this.firstTabListener = firstTabListener;
                }
                firstTabListener.viewModel = viewModel;

                secondTabListener = this.secondTabListener;
                if (secondTabListener == null) {
                    secondTabListener = new OnClickListenerImpl5();
                    this.secondTabListener = secondTabListener;
                }
                secondTabListener.viewModel = viewModel;

                applyListener = this.applyListener;
                if (applyListener == null) {
                    applyListener = new OnClickListenerImpl6();
                    this.applyListener = applyListener;
                }
                applyListener.viewModel = viewModel;
            } else {
                // These nulls reach the views only when bit 0x20 or 0x40 is dirty, which here
                // means the view model is null; setOnClickListener(null) then detaches every tab
                // and button. After a change to an observable alone, these locals are never
                // written to views.
                rightTabListener = null;
                clearAllListener = null;
                fourthTabListener = null;
                firstTabListener = null;
                secondTabListener = null;
                applyListener = null;
                resetSelectionListener = null;
            }

            // 8 is View.GONE. The sections below also use 0 for View.VISIBLE.
            int colorWhite = R.color.colorWhite;
            int gone = 8;

            // LOCATION TAB
            long locationFlags = dirtyFlags & 0x61L;
            // showLocation drives the fourth tab's colour and background and the shiftPlanList
            // visibility.
            if (locationFlags != 0L) {
                ObservableBoolean showLocation;
                if (viewModel != null) {
                    showLocation = viewModel.showLocation;
                } else {
                    showLocation = null;
                }
                // Subscribes slot 0 to the current showLocation, so later changes arrive as
                // onFieldChange case 0. When the view model changes, the subscription moves to the
                // new object.
                this.updateRegistration(0, showLocation);
                boolean isLocationSelected;
                if (showLocation != null) {
                    isLocationSelected = showLocation.get();
                } else {
                    // A null view model or a null observable counts as not selected, so the tab
                    // renders transparent and its list is gone.
                    isLocationSelected = false;
                }
                // The extra bits ORed here land in the local snapshot only. The apply blocks below
                // test just the low mask bits, so they do not change which views are written.
                if (locationFlags != 0L) {
                    long flags;
                    long extraFlags;
                    if (isLocationSelected) {
                        flags = dirtyFlags | 0x400L | 0x100000L;
                        extraFlags = 16777216L;
                    } else {
                        flags = dirtyFlags | 0x200L | 0x80000L;
                        extraFlags = 8388608L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // For example, showLocation true gives 0 (VISIBLE) for shiftPlanList, and false
                // gives 8 (GONE).
                if (isLocationSelected) {
                    shiftPlanVisibility = 0;
                } else {
                    shiftPlanVisibility = 8;
                }
                // The fourth tab's colour, background and shiftPlanList visibility follow
                // showLocation, while the tab's own visibility follows showShift.
                fourthTabColor = ViewDataBinding.getColorFromResource(this.fourthTab,
                        !isLocationSelected ? R.color.transparent : colorWhite);
                // A selected tab gets the rounded drawable and an unselected one gets the
                // transparent drawable. The first three tabs use the same pair.
                if (isLocationSelected) {
                    fourthTabBackground = AppCompatResources.getDrawable(this.fourthTab.getContext(), R.drawable.background_right_side_rounded);
                } else {
                    fourthTabBackground = AppCompatResources.getDrawable(this.fourthTab.getContext(), R.drawable.background_transparent);
                }
            } else {
                // These defaults are never applied, because the fourth-tab apply block uses the
                // same 0x61 mask that skipped this branch.
                fourthTabBackground = null;
                shiftPlanVisibility = 0;
                fourthTabColor = 0;
            }

            // SHIFT
            long shiftFlags = dirtyFlags & 0x62L;
            // showShift controls only the visibility of tabDivider and fourthTab, not their colour
            // or selection.
            if (shiftFlags != 0L) {
                ObservableBoolean showShift;
                if (viewModel != null) {
                    showShift = viewModel.showShift;
                } else {
                    showShift = null;
                }
                // Slot 1 pairs with onFieldChange case 1. None of the tab listeners sets
                // showShift, so it changes only through the view model itself.
                this.updateRegistration(1, showShift);
                boolean isShiftSelected;
                if (showShift != null) {
                    isShiftSelected = showShift.get();
                } else {
                    isShiftSelected = false;
                }
                if (shiftFlags != 0L) {
                    dirtyFlags |= isShiftSelected ? 4294967296L : 2147483648L;
                }
                // If showShift is false, both the fourth tab and its divider are hidden, whatever
                // showLocation says about the fourth tab's highlight.
                if (!isShiftSelected) {
                    shiftVisibility = 8;
                } else {
                    shiftVisibility = 0;
                }
            } else {
                shiftVisibility = 0;
            }

            // ALL TAB
            long allFlags = dirtyFlags & 0x64L;
            // showAll drives the first tab and the locationList visibility.
            if (allFlags != 0L) {
                ObservableBoolean showAll;
                if (viewModel != null) {
                    showAll = viewModel.showAll;
                } else {
                    showAll = null;
                }
                // Slot 2 pairs with onFieldChange case 2.
                this.updateRegistration(2, showAll);
                boolean isAllSelected;
                if (showAll != null) {
                    isAllSelected = showAll.get();
                } else {
                    isAllSelected = false;
                }
                if (allFlags != 0L) {
                    long flags;
                    long extraFlags;
                    if (isAllSelected) {
                        flags = dirtyFlags | 0x4000L | 0x4000000L;
                        extraFlags = 1073741824L;
                    } else {
                        flags = dirtyFlags | 0x2000L | 0x2000000L;
                        extraFlags = 536870912L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if (isAllSelected) {
                    // The drawable is loaded with the first tab's own context, so it resolves
                    // against that view's theme.
                    firstTabBackground = AppCompatResources.getDrawable(this.firstTab.getContext(), R.drawable.background_right_side_rounded);
                } else {
                    firstTabBackground = AppCompatResources.getDrawable(this.firstTab.getContext(), R.drawable.background_transparent);
                }
                // getColorFromResource resolves the colour resource against the first tab's
                // context: white when selected, transparent otherwise.
                firstTabColor = ViewDataBinding.getColorFromResource(this.firstTab,
                        isAllSelected ? R.color.colorWhite : R.color.transparent);
                // Selecting the first tab shows locationList.
                locationVisibility = isAllSelected ? View.VISIBLE : View.GONE;
            } else {
                // These values are skipped at apply time, because the 0x64 block shares this mask.
                firstTabBackground = null;
                firstTabColor = 0;
                locationVisibility = 0;
            }

            // DEPARTMENT TAB
            long departmentFlags = dirtyFlags & 0x68L;
            // showDepartment drives the third tab and the departmentList visibility.
            if (departmentFlags != 0L) {
                ObservableBoolean showDepartment;
                if (viewModel != null) {
                    showDepartment = viewModel.showDepartment;
                } else {
                    showDepartment = null;
                }
                // Slot 3 pairs with onFieldChange case 3.
                this.updateRegistration(3, showDepartment);
                boolean isDepartmentSelected;
                if (showDepartment != null) {
                    isDepartmentSelected = showDepartment.get();
                } else {
                    isDepartmentSelected = false;
                }
                if (departmentFlags != 0L) {
                    long flags;
                    long extraFlags;
                    if (isDepartmentSelected) {
                        flags = dirtyFlags | 0x1000L | 0x400000L;
                        extraFlags = 268435456L;
                    } else {
                        flags = dirtyFlags | 0x800L | 0x200000L;
                        extraFlags = 134217728L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // The third tab reflects showDepartment and shows departmentList only while it is
                // selected.
                departmentVisibility = isDepartmentSelected ? View.VISIBLE : View.GONE;
                thirdTabBackground = AppCompatResources.getDrawable(this.thirdTab.getContext(),
                        isDepartmentSelected ? R.drawable.background_right_side_rounded
                        : R.drawable.background_transparent);
                thirdTabColor = ViewDataBinding.getColorFromResource(this.thirdTab,
                        isDepartmentSelected ? R.color.colorWhite : R.color.transparent);
            } else {
                thirdTabBackground = null;
                thirdTabColor = 0;
                departmentVisibility = 0;
            }

            // COMPANY TAB
            long companyFlags = dirtyFlags & 0x70L;
            // showCompany drives the second tab and the companyList visibility.
            if (companyFlags != 0L) {
                ObservableBoolean showCompany;
                if (viewModel != null) {
                    showCompany = viewModel.showCompany;
                } else {
                    showCompany = null;
                }
                // Slot 4 pairs with onFieldChange case 4.
                this.updateRegistration(4, showCompany);
                boolean isCompanySelected;
                if (showCompany != null) {
                    isCompanySelected = showCompany.get();
                } else {
                    isCompanySelected = false;
                }
                if (companyFlags != 0L) {
                    long flags;
                    long extraFlags;
                    if (isCompanySelected) {
                        flags = dirtyFlags | 0x100L | 0x10000L;
                        extraFlags = 262144L;
                    } else {
                        flags = dirtyFlags | 0x80L | 0x8000L;
                        extraFlags = 131072L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // Selected gives the rounded drawable and unselected the transparent one, as for
                // the other tabs.
                if (isCompanySelected) {
                    secondTabBackground = AppCompatResources.getDrawable(this.secondTab.getContext(), R.drawable.background_right_side_rounded);
                } else {
                    secondTabBackground = AppCompatResources.getDrawable(this.secondTab.getContext(), R.drawable.background_transparent);
                }
                secondTabColor = ViewDataBinding.getColorFromResource(this.secondTab,
                        isCompanySelected ? R.color.colorWhite : R.color.transparent);
                // The second tab reflects showCompany and shows companyList only while it is
                // selected.
                companyVisibility = isCompanySelected ? 0 : gone;
            } else {
                // secondTabBackground keeps its null initial value here, and the 0x70 apply block
                // does not run in this case.
                secondTabColor = 0;
                companyVisibility = 0;
            }
        } else {
            // No bit in 0x7F is set, so every value stays at its default, and the apply blocks
            // below, all tested against subsets of 0x7F, skip the views.
            secondTabBackground = null;
            firstTabBackground = null;
            fourthTabListener = null;
            rightTabListener = null;
            secondTabListener = null;
            applyListener = null;
            clearAllListener = null;
            resetSelectionListener = null;
            firstTabListener = null;
            thirdTabBackground = null;
            fourthTabBackground = null;
            locationVisibility = 0;
            secondTabColor = 0;
            companyVisibility = 0;
            firstTabColor = 0;
            shiftPlanVisibility = 0;
            fourthTabColor = 0;
            shiftVisibility = 0;
            departmentVisibility = 0;
            thirdTabColor = 0;
        }

        // Button and tab listeners
        if ((dirtyFlags & 0x60L) != 0L) {
            // All seven listeners are reattached together whenever the view model changes or
            // everything is invalidated, so no view keeps a listener tied to an old view model.
            this.applyButton.setOnClickListener(applyListener);
            this.clearAllButton.setOnClickListener(clearAllListener);
            this.clearIcon.setOnClickListener(resetSelectionListener);
            this.firstTab.setOnClickListener(firstTabListener);
            this.secondTab.setOnClickListener(secondTabListener);
            // The third tab gets rightTabListener, which sets showDepartment, matching the third
            // tab's departmentList section.
            this.thirdTab.setOnClickListener(rightTabListener);
            this.fourthTab.setOnClickListener(fourthTabListener);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            // A solid colour background is set first, and then the adapter is given the drawable.
            // The adapter call comes second, so whatever it applies takes effect after the plain
            // colour.
            this.firstTab.setBackground(new ColorDrawable(firstTabColor));
            TextBindingAdapter.setBackground(this.firstTab, firstTabBackground);
            // The first tab's selection, showAll, decides whether locationList is visible.
            this.locationList.setVisibility(locationVisibility);
        }

        if ((0x70L & dirtyFlags) != 0L) {
            this.secondTab.setBackground(new ColorDrawable(secondTabColor));
            TextBindingAdapter.setBackground(this.secondTab, secondTabBackground);
            // companyList is visible only while showCompany is true.
            this.companyList.setVisibility(companyVisibility);
        }

        if ((0x68L & dirtyFlags) != 0L) {
            this.thirdTab.setBackground(new ColorDrawable(thirdTabColor));
            TextBindingAdapter.setBackground(this.thirdTab, thirdTabBackground);
            // departmentList is visible only while showDepartment is true.
            this.departmentList.setVisibility(departmentVisibility);
        }

        // Visibilities
        if ((0x62L & dirtyFlags) != 0L) {
            // The divider and the fourth tab always share one visibility value.
            this.tabDivider.setVisibility(shiftVisibility);
            this.fourthTab.setVisibility(shiftVisibility);
        }

        if ((dirtyFlags & 0x61L) != 0L) {
            // The fourth tab's highlight follows showLocation and is written even while the tab is
            // hidden by showShift.
            this.fourthTab.setBackground(new ColorDrawable(fourthTabColor));
            TextBindingAdapter.setBackground(this.fourthTab, fourthTabBackground);
            // shiftPlanList follows showLocation, the same flag the fourth tab's listener sets.
            this.shiftPlanList.setVisibility(shiftPlanVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof FilterFragmentVM) {
            setViewModel((FilterFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Attached to the third tab. It sets showDepartment true and the other three tab flags false,
     * so only one of the four sections is highlighted.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public FilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            // The viewModel field is assigned in executeBindings before this listener is attached
            // to a view, so it is set whenever a click can reach here.
            FilterFragmentVM vm = viewModel;
            vm.showAll.set(false);
            vm.showCompany.set(false);
            vm.showDepartment.set(true);
            vm.showLocation.set(false);
        }
    }

    /**
     * Attached to the clear-all button. It deselects every item in all four view model lists and
     * then sets count to 1. The FilterSelection lists are left alone, so the reset-selection icon
     * can still restore the last applied state.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public FilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            FilterFragmentVM vm = viewModel;
            // Reset locations
            Iterable<Location> locationIterable = vm.locations.getValue();
            if (locationIterable != null) {
                for (Location location : locationIterable) {
                    location.setSelected(false);
                }
            }

            // Reset companies
            Iterable<Company> companyIterable = vm.companies.getValue();
            if (companyIterable != null) {
                for (Company company : companyIterable) {
                    company.setSelected(false);
                }
            }

            // Reset departments
            Iterable<Department> departmentIterable = vm.departments.getValue();
            if (departmentIterable != null) {
                for (Department department : departmentIterable) {
                    department.setSelected(false);
                }
            }

            // Reset shifts
            Iterable<Shift> shiftIterable = vm.shifts.getValue();
            if (shiftIterable != null) {
                for (Shift shift : shiftIterable) {
                    shift.setSelected(false);
                }
            }

            // Runs after all four lists are cleared, so anything observing count sees every item
            // already deselected.
            vm.count.setValue(1);
        }
    }

    /**
     * Attached to the clear icon. It rebuilds each view model list's selection flags from the
     * static FilterSelection lists last filled by the apply listener, then sets count to 0.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        public FilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            FilterFragmentVM vm = viewModel;
            // Selected locations
            if (FilterSelection.selectedLocations.size() > 0) {
                Iterable<Location> allLocations = vm.locations.getValue();
                if (allLocations != null) {
                    for (Location location : allLocations) {
                        location.setSelected(false);
                    }
                }
                // Matches by id in a nested loop. For example, if the saved list holds location id
                // 5 and the view model holds ids 3, 5 and 7, all three are cleared first and then
                // only id 5 is set selected again.
                for (Location selectedLocation : FilterSelection.selectedLocations) {
                    Iterable<Location> locationIterable = vm.locations.getValue();
                    if (locationIterable != null) {
                        for (Location location : locationIterable) {
                            if (location.getLocationId() == selectedLocation.getLocationId()) {
                                location.setSelected(true);
                            }
                        }
                    }
                }
            } else {
                // Reset locations
                Iterable<Location> locationIterable = vm.locations.getValue();
                if (locationIterable != null) {
                    for (Location location : locationIterable) {
                        location.setSelected(false);
                    }
                }
            }

            // Selected companies
            ArrayList<Company> arrayList = FilterSelection.selectedCompanies;
            // Same restore pattern for companies, matched on company id alone.
            if (arrayList.size() > 0) {
                Iterable<Company> allCompanies = vm.companies.getValue();
                if (allCompanies != null) {
                    for (Company company : allCompanies) {
                        company.setSelected(false);
                    }
                }
                for (Company selectedCompany : arrayList) {
                    Iterable<Company> companyIterable = vm.companies.getValue();
                    if (companyIterable != null) {
                        for (Company company : companyIterable) {
                            if (company.getCompanyId() == selectedCompany.getCompanyId()) {
                                company.setSelected(true);
                            }
                        }
                    }
                }
            } else {
                // Reset companies
                Iterable<Company> companyIterable = vm.companies.getValue();
                if (companyIterable != null) {
                    for (Company company : companyIterable) {
                        company.setSelected(false);
                    }
                }
            }

            // Selected departments
            ArrayList<Department> arrayList2 = FilterSelection.selectedDepartments;
            // Departments follow the same restore pattern, but a department matches only when both
            // ids agree.
            if (arrayList2.size() > 0) {
                Iterable<Department> allDepartments = vm.departments.getValue();
                if (allDepartments != null) {
                    for (Department department : allDepartments) {
                        department.setSelected(false);
                    }
                }
                for (Department selectedDepartment : arrayList2) {
                    Iterable<Department> departmentIterable = vm.departments.getValue();
                    if (departmentIterable != null) {
                        for (Department department : departmentIterable) {
                            // For example, a saved department with department id 2 and company id
                            // 1 reselects only the department (2, 1), not a department with id 2
                            // under company 4.
                            if (department.getDepartmentId() == selectedDepartment.getDepartmentId()
                                    && department.getCompanyId() == selectedDepartment.getCompanyId()) {
                                department.setSelected(true);
                            }
                        }
                    }
                }
            } else {
                // Reset departments
                Iterable<Department> departmentIterable = vm.departments.getValue();
                if (departmentIterable != null) {
                    for (Department department : departmentIterable) {
                        department.setSelected(false);
                    }
                }
            }

            // Selected shifts
            ArrayList<Shift> arrayList3 = FilterSelection.selectedShifts;
            // Shifts use the same restore pattern, matched on shift id.
            if (arrayList3.size() > 0) {
                Iterable<Shift> allShifts = vm.shifts.getValue();
                if (allShifts != null) {
                    for (Shift shift : allShifts) {
                        shift.setSelected(false);
                    }
                }
                for (Shift selectedShift : arrayList3) {
                    Iterable<Shift> shiftIterable = vm.shifts.getValue();
                    if (shiftIterable != null) {
                        for (Shift shift : shiftIterable) {
                            if (shift.getShiftId() == selectedShift.getShiftId()) {
                                shift.setSelected(true);
                            }
                        }
                    }
                }
            } else {
                // Reset shifts
                Iterable<Shift> shiftIterable = vm.shifts.getValue();
                if (shiftIterable != null) {
                    for (Shift shift : shiftIterable) {
                        shift.setSelected(false);
                    }
                }
            }

            // Set after all four lists are restored, so count 0 follows the complete reset.
            vm.count.setValue(0);
        }
    }

    /**
     * Attached to the fourth tab. It sets showLocation true and the other three tab flags false,
     * which highlights the fourth tab and shows shiftPlanList.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        public FilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            FilterFragmentVM vm = viewModel;
            vm.showAll.set(false);
            vm.showCompany.set(false);
            vm.showDepartment.set(false);
            vm.showLocation.set(true);
        }
    }

    /**
     * Attached to the first tab. It sets showAll true and clears the other three flags, which
     * highlights the first tab and shows locationList.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        public FilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            FilterFragmentVM vm = viewModel;
            vm.showAll.set(true);
            vm.showCompany.set(false);
            vm.showDepartment.set(false);
            vm.showLocation.set(false);
        }
    }

    /**
     * Attached to the second tab. It sets showCompany true and clears the other three flags, which
     * highlights the second tab and shows companyList.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        public FilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            FilterFragmentVM vm = viewModel;
            vm.showAll.set(false);
            vm.showCompany.set(true);
            vm.showDepartment.set(false);
            vm.showLocation.set(false);
        }
    }

    /**
     * Attached to the apply button. It copies every selected item from the four view model lists
     * into the static FilterSelection lists, which the reset-selection listener reads later. It
     * then posts the dashboard filter event and sets count to 2.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        public FilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            FilterFragmentVM vm = viewModel;
            // Selected locations
            Iterable<Location> locationIterable = vm.locations.getValue();
            // Cleared before the copy, so the saved list holds only the current selection. If the
            // view model list is null, the saved list stays empty.
            FilterSelection.selectedLocations.clear();
            if (locationIterable != null) {
                for (Location location : locationIterable) {
                    if (location.isSelected()) {
                        FilterSelection.selectedLocations.add(location);
                    }
                }
            }

            // Selected companies
            Iterable<Company> companyIterable = vm.companies.getValue();
            // Same replace-then-copy step for companies. Items are added in the view model's list
            // order.
            FilterSelection.selectedCompanies.clear();
            if (companyIterable != null) {
                for (Company company : companyIterable) {
                    if (company.isSelected()) {
                        FilterSelection.selectedCompanies.add(company);
                    }
                }
            }

            // Selected departments
            Iterable<Department> departmentIterable = vm.departments.getValue();
            // Departments are copied whole, so both ids used later by the restore match are kept.
            FilterSelection.selectedDepartments.clear();
            if (departmentIterable != null) {
                for (Department department : departmentIterable) {
                    if (department.isSelected()) {
                        FilterSelection.selectedDepartments.add(department);
                    }
                }
            }

            // Selected shifts
            Iterable<Shift> shiftIterable = vm.shifts.getValue();
            // Same step for shifts. The event below is posted only after all four saved lists are
            // rebuilt, so a subscriber that reads FilterSelection sees the complete selection.
            FilterSelection.selectedShifts.clear();
            if (shiftIterable != null) {
                for (Shift shift : shiftIterable) {
                    if (shift.isSelected()) {
                        FilterSelection.selectedShifts.add(shift);
                    }
                }
            }

            // Trigger event to filter data
            EventBus.getDefault().post(DashboardFragment.UpdateEvents.FILTER_DASHBOARD_DATA);
            // count is set to 2 only after the event has been posted.
            vm.count.setValue(2);
        }
    }
}
