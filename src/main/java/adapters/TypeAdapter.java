package adapters;

// Marks the values of a type-to-adapter map.
public interface TypeAdapter {
}
