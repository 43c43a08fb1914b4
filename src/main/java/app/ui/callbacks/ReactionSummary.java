/*
 * An immutable pair of a reaction and its count, compared, hashed and printed by both numbers.
 */
package app.ui.callbacks;

public final class ReactionSummary {
    public final int reaction;
    public final int reactionCount;

    public ReactionSummary(int reaction, int reactionCount) {
        this.reaction = reaction;
        this.reactionCount = reactionCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReactionSummary)) {
            return false;
        }
        ReactionSummary that = (ReactionSummary) other;
        return this.reaction == that.reaction && this.reactionCount == that.reactionCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is 31 times reaction plus count;
        // for example, reaction 2 with count 5 gives 67. Overflow wraps silently.
        return Integer.hashCode(this.reactionCount) + (Integer.hashCode(this.reaction) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Reactions(reaction=");
        sb.append(this.reaction);
        sb.append(", reactionCount=");
        return sb.append(this.reactionCount).append(')').toString();
    }
}
