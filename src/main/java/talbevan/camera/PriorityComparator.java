/*
 * Two shared comparators chosen by the int passed in. A value of 0 orders Config.Option objects by
 * id, and any other value orders Report.Attribute objects by key, both using String.compareTo.
 */
package talbevan.camera;

import androidx.camera.core.impl.Config;

import crashreport.Report;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    public static final PriorityComparator KEY_ORDER;
    public static final PriorityComparator VALUE_ORDER;
    public final int priority;

    static {
        PriorityComparator priorityComparator, priorityComparator2;
        priorityComparator = new PriorityComparator(0);
        KEY_ORDER = priorityComparator;
        priorityComparator2 = new PriorityComparator(1);
        VALUE_ORDER = priorityComparator2;
    }

    public PriorityComparator(int priority) {
        this.priority = priority;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int res;
        switch (this.priority) {
            case 0: {

                Config.Option option = (Config.Option) obj;
                Config.Option option2 = (Config.Option) obj2;
                String id = option.getId();
                String id2 = option2.getId();

                // The ordering is case-sensitive: an option with id "B" sorts before one with id
                // "a" because uppercase letters compare lower.
                res = id.compareTo(id2);

                break;
            }
            default: {

                // Handing an object of the other type to either instance fails with
                // ClassCastException.
                final Report.Attribute attribute = (Report.Attribute) obj;
                final Report.Attribute attribute2 = (Report.Attribute) obj2;

                res = attribute.getKey().compareTo(attribute2.getKey());

                break;
            }

        }

        return res;
    }
}
