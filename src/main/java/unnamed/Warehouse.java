/*
 * Holds ARouter's shared static state: route groups and route metadata by string key, providers by
 * class, interceptor classes by priority and a list of interceptor instances. Every member is
 * package-private, mutable and created at class load.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static lookup tables for routes, providers and interceptors.
 */
class Warehouse {
    static Map<String, Class<? extends com.alibaba.android.arouter.facade.template.e>> groupIndex = new HashMap<>();
    static Map<String, RouteMeta> routeMetas = new HashMap<>();

    static Map<Class, com.alibaba.android.arouter.facade.template.c> providers = new HashMap<>();

    static Map<String, RouteMeta> routes = new HashMap<>();
    
    /**
     * Built with a format message for a priority used by more than one interceptor; %s takes that
     * priority.
     */
    static Map<Integer, Class<? extends IInterceptor>> interceptorsIndex = new DuplicatePriorityMap<>("More than one interceptors use same priority [%s]");
    static List<IInterceptor> interceptors = new ArrayList<>();
}
