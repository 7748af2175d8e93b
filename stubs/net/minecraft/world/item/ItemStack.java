// Stand-in for Minecraft's ItemStack: an item and a count; EMPTY is always empty, whatever its count.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    /**
     * Any positive damage counts here, while Minecraft also requires the item to be damageable.
     */
    public boolean isDamaged() {
        return damage > 0;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || count <= 0;
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + item;
    }
}
