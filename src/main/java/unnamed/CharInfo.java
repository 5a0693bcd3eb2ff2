package unnamed;

/**
 * Record type of a field that no code reads or writes yet; it has no members.
 */
public final class CharInfo {
}
