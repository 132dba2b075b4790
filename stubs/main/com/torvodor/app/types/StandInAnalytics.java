// Stand-in for the analytics service behind com.torvodor.app.types.Analytics, which cannot be had
// here: it records the user id, user properties and events to the log and sends nothing anywhere.
package com.torvodor.app.types;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public class StandInAnalytics implements Analytics {

    @Override
    public void setUserProperty(String key, String value) {
        Timber.i("analytics user property %s = %s", key, value);
    }

    @Override
    public Analytics.Event createEvent(String name) {
        return new LoggedEvent(name);
    }

    @Override
    public void setUserId(String id) {
        Timber.i("analytics user id %s", id);
    }

    private static final class LoggedEvent implements Analytics.Event {
        private final String name;
        private final Map<String, Object> attributes = new LinkedHashMap<>();

        LoggedEvent(String name) {
            this.name = name;
        }

        @Override
        public Analytics.Event putAttribute(String key, String value) {
            attributes.put(key, value);
            return this;
        }

        @Override
        public Analytics.Event putAttribute(String key, Number value) {
            attributes.put(key, value);
            return this;
        }

        @Override
        public void log() {
            Timber.i("analytics event %s %s", name, attributes);
        }
    }
}
