/*
 * A lookup table filled once in the static block when the class loads; callers read it directly or
 * through getIconsMap, which hands out the same map.
 */
package com.talvator.utils;

import com.talvator.R;

import java.util.HashMap;

/**
 * Maps a topic's icon name, as the server sends it, to its drawable.
 */
public class IconMapper {

    /**
     * A name not listed, null included, gives null from get rather than a drawable id.
     */
    public static final HashMap<String, Integer> iconsMap = new HashMap<>();

    static {
        iconsMap.put("ic_topic_hope", R.drawable.ic_topic_hope);
        iconsMap.put("ic_topic_love", R.drawable.ic_topic_love);
        iconsMap.put("ic_topic_family", R.drawable.ic_topic_family);
        iconsMap.put("ic_topic_health", R.drawable.ic_topic_health);
        iconsMap.put("ic_topic_career", R.drawable.ic_topic_career);
        iconsMap.put("ic_topic_courage", R.drawable.ic_topic_courage);
        iconsMap.put("ic_topic_gratitude", R.drawable.ic_topic_gratitude);
        iconsMap.put("ic_topic_loss", R.drawable.ic_topic_loss);
        iconsMap.put("ic_topic_friendship", R.drawable.ic_topic_friendship);
    }

    public static HashMap<String, Integer> getIconsMap() {
        return iconsMap;
    }
}
