package collection;

import java.util.HashMap;

// A long-to-long map.
public class LongMap extends HashMap<Long, Long> {
}
