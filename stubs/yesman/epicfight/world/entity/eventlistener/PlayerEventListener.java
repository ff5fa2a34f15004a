// Stand-in for Epic Fight's PlayerEventListener (not the real mod): per event type, one listener
// per UUID (the same UUID replaces it), removed by UUID; the host triggers the events.
package yesman.epicfight.world.entity.eventlistener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class PlayerEventListener {
    private final Map<EventType<?>, Map<UUID, Consumer<?>>> listeners = new HashMap<>();

    public <T extends PlayerEvent> void addEventListener(EventType<T> type, UUID uuid, Consumer<T> listener) {
        listeners.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(uuid, listener);
    }

    public void removeListener(EventType<?> type, UUID uuid) {
        listeners.getOrDefault(type, new HashMap<>()).remove(uuid);
    }

    @SuppressWarnings("unchecked")
    public <T extends PlayerEvent> void triggerEvents(EventType<T> type, T event) {
        for (Consumer<?> listener : List.copyOf(listeners.getOrDefault(type, Map.of()).values())) {
            ((Consumer<T>) listener).accept(event);
        }
    }

    public static class EventType<T extends PlayerEvent> {
        public static final EventType<PlayerEvent> ACTION_EVENT_SERVER = new EventType<>();
        public static final EventType<AnimationEvent> ANIMATION_BEGIN_EVENT = new EventType<>();
        public static final EventType<AnimationEvent> ANIMATION_END_EVENT = new EventType<>();
        public static final EventType<DealDamageEvent> DEAL_DAMAGE_EVENT_ATTACK = new EventType<>();
        public static final EventType<TakeDamageEvent> TAKE_DAMAGE_EVENT_ATTACK = new EventType<>();
        public static final EventType<DodgeSuccessEvent> DODGE_SUCCESS_EVENT = new EventType<>();
    }
}
