/* Stand-in for the Bukkit API and server: registers listeners and calls their handlers for an event. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(Listener listener, Method method, EventHandler mark) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	/** Registers the listener's methods marked @EventHandler; the others are never called. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler mark = method.getAnnotation(EventHandler.class);
			if (mark != null && method.getParameterCount() == 1) handlers.add(new Handler(listener, method, mark));
		}
	}

	/** Runs every handler that takes this event, in EventPriority order; one with ignoreCancelled only while it is not cancelled. */
	public void callEvent(BlockEvent event) {
		List<Handler> takers = new ArrayList<>();
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) takers.add(handler);
		}
		takers.sort(Comparator.comparing(handler -> handler.mark.priority()));
		for (Handler handler : takers) {
			if (handler.mark.ignoreCancelled() && event.isCancelled()) continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + handler.method, e);
			}
		}
	}
}
