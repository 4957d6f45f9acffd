/*
 * Keeps one owner's target lifecycle state and brings the registered observers to it, one event at
 * a time. a(Event) turns the event into the target b_3 and, unless a dispatch is already running,
 * calls e(). e() repeats until a() finds the map empty, or finds its eldest and newest observers
 * both at b_3. In each round d() lowers observers with down events along the descending iterator,
 * then c() raises them with up events along the ascending one. An event that arrives mid-dispatch
 * only sets f, which ends the current walk so e() starts over against the new target.
 */
package android.arch.lifecycle;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class d extends Lifecycle {

    /**
     * Owner handed to every observer callback made in c() and d().
     */
    private final LifecycleOwner c;

    /** 观察者集合 */
    private unnamed.a<Object, a> a_3 = new unnamed.a<>();

    /** 添加计数 */
    private int d_2 = 0;

    /** 处理事件 */
    private boolean e = false;

    /** 有新事件发生 */
    private boolean f = false;

    /** 父状态列表 */
    private ArrayList<Lifecycle.State> g = new ArrayList();

    /**
     * Target state; observers are compared with it in Lifecycle.State declaration order.
     */
    private Lifecycle.State b_3;

    /**
     * Pairs an observer with the state it has reached; field a is what the sync loops compare
     * against b_3.
     */
    static class a {
        Lifecycle.State a;
        GenericLifecycleObserver b;

        void a(LifecycleOwner owner, Lifecycle.Event event) {
            Lifecycle.State newState = d.b(event);
            // While the callback runs, the recorded state is the lower of old and new. Going from
            // CREATED with ON_START it stays CREATED during onStateChanged and becomes STARTED
            // only afterwards; going from RESUMED with ON_PAUSE it is STARTED throughout.
            this.a = d.a(this.a, newState);

            // 通知事件
            b.onStateChanged(owner, event);

            a = newState;
        }
    }

    public d(@NonNull LifecycleOwner owner) {
        this.c = owner;
        this.b_3 = Lifecycle.State.INITIALIZED;
    }

    /**
     * Sets the target without dispatching; observers catch up on the next a(Event) call.
     */
    public void a(Lifecycle.State state) {
        this.b_3 = state;
    }

    /**
     * 处理生命周期事件
     */
    public void a(Lifecycle.Event event) {
        b_3 = b(event);
        // When a dispatch is already running (e) or d_2 is nonzero, the new target is only
        // recorded and f is raised; the running e() loop rechecks a() and picks up the new b_3.
        if (e || d_2 != 0) {
            f = true;
            return;
        }

        e = true;

        // 分发事件
        e();

        e = false;
    }

    private boolean a() {
        if (a_3.size() == 0) {
            return true;
        }
        Lifecycle.State eldestObserverState = a_3.eldest().getValue().a;
        Lifecycle.State newestObserverState = a_3.newest().getValue().a;
        return eldestObserverState == newestObserverState && b_3 == newestObserverState;
    }

    private void b() {
        g.remove(g.size() - 1);
    }

    private void b(Lifecycle.State state) {
        g.add(state);
    }

    /**
     * 事件转状态：ON_CREATE & ON_STOP --> CREATED, ON_START & ON_PAUSE --> STARTED, ON_RESUME --> RESUMED, ON_DESTROY --> DESTROYED
     */
    static Lifecycle.State b(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return Lifecycle.State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return Lifecycle.State.STARTED;
            case ON_RESUME:
                return Lifecycle.State.RESUMED;
            case ON_DESTROY:
                return Lifecycle.State.DESTROYED;
            default:
                throw new IllegalArgumentException("Unexpected event value " + event);
        }
    }

    /**
     * CREATED-->ON_DESTROY, STARTED-->ON_STOP, RESUMED-->ON_PAUSE
     */
    private static Lifecycle.Event c(Lifecycle.State state) {
        switch (state) {
            case INITIALIZED:
                throw new IllegalArgumentException();
            case CREATED:
                return Lifecycle.Event.ON_DESTROY;
            case STARTED:
                return Lifecycle.Event.ON_STOP;
            case RESUMED:
                return Lifecycle.Event.ON_PAUSE;
            case DESTROYED:
                throw new IllegalArgumentException();
            default:
                throw new IllegalArgumentException("Unexpected state value " + state);
        }
    }

    /**
     * INITIALIZED & DESTROYED --> ON_CREATE, CREATED-->ON_START, STARTED-->ON_RESUME
     */
    private static Lifecycle.Event d(Lifecycle.State state) {
        switch (state) {
            case INITIALIZED:
            case DESTROYED:
                return Lifecycle.Event.ON_CREATE;
            case CREATED:
                return Lifecycle.Event.ON_START;
            case STARTED:
                return Lifecycle.Event.ON_RESUME;
            case RESUMED:
                throw new IllegalArgumentException();
            default:
                throw new IllegalArgumentException("Unexpected state value " + state);
        }
    }

    private void c() {
        Iterator<Map.Entry<Object, a>> ascendingIterator = a_3.ascendingIterator();
        while (ascendingIterator.hasNext() && !f) {
            Map.Entry<Object, a> entry = ascendingIterator.next();
            a observer = entry.getValue();
            // The contains check ends the inner loop once a callback has removed this entry from
            // a_3. Otherwise it sends one event per step, e.g. CREATED toward RESUMED gets
            // ON_START and then ON_RESUME.
            while ((observer.a.compareTo(b_3) < 0 && !f && a_3.contains(entry.getKey()))) {
                b(observer.a);
                // up family ON_CREATE, ON_START, ON_RESUME
                observer.a(c, d(observer.a));
                b();
            }
        }
    }

    private void d() {
        Iterator<Map.Entry<Object, a>> descendingIterator = a_3.descendingIterator();
        while (descendingIterator.hasNext() && !f) {
            Map.Entry<Object, a> entry = descendingIterator.next();
            a observer = entry.getValue();
            while ((observer.a.compareTo(b_3) > 0 && !f && a_3.contains(entry.getKey()))) {
                // down family ON_PAUSE, ON_STOP, ON_DESTROY
                Lifecycle.Event event = c(observer.a);
                // Here g receives the state the event leads to (RESUMED gives ON_PAUSE and STARTED
                // is pushed), whereas the ascending pass pushes the state being left.
                b(b(event));
                observer.a(c, event);
                b();
            }
        }
    }

    /**
     * 事件分发
     */
    private void e() {

        // 判断观察者列表是否同步
        while (!a()) {
            f = false;

            // Lowering runs first. Raising runs only if no new event set f meanwhile and a newest
            // entry exists; otherwise the outer loop rechecks a() and, if still unsynced, clears f
            // and tries again.
            if (b_3.compareTo(a_3.eldest().getValue().a) < 0) {
                d();
            }

            Map.Entry<Object, a> newest = a_3.newest();
            if (!f && newest != null && b_3.compareTo(newest.getValue().a) > 0) {
                c();
            }
        }
        f = false;
    }

    static Lifecycle.State a(@NonNull Lifecycle.State state1, @Nullable Lifecycle.State state2) {
        // Returns the lower of the two states, and state1 when state2 is null, e.g. (RESUMED,
        // STARTED) gives STARTED.
        return state2 != null && state2.compareTo(state1) < 0 ? state2 : state1;
    }
}
