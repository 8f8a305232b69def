/* Stand-in for the game client's API: hands each posted event to the @Subscribe methods that take its type. */
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventBus {
    private static final Logger log = LoggerFactory.getLogger(EventBus.class);

    private static final class Subscriber {
        final Object target;
        final Method method;

        Subscriber(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void register(Object object) {
        // Only public methods are found here, while RuneLite's bus also registers private
        // @Subscribe methods, so a private one gets no events from this stub.
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
                subscribers.add(new Subscriber(object, method));
            }
        }
    }

    public void unregister(Object object) {
        subscribers.removeIf(subscriber -> subscriber.target == object);
    }

    /** A subscriber that throws is logged, and the event goes on to the others. */
    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            if (!subscriber.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                subscriber.method.invoke(subscriber.target, event);
            } catch (InvocationTargetException e) {
                log.warn("Uncaught exception in event subscriber {}", subscriber.method, e.getCause());
            } catch (IllegalAccessException e) {
                log.warn("Cannot call event subscriber {}", subscriber.method, e);
            }
        }
    }
}
