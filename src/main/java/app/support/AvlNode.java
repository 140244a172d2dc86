/*
 * Map entry that serves as a node in two structures at once: a binary tree (parent, left and right
 * links plus a height) and a circular doubly linked list (next and prev). The no-argument
 * constructor builds a self-linked header node, and the other constructor splices each new node
 * into that list as it is made. Equality and hashing follow the Map.Entry rules on key and value
 * only. first and last walk one side of the tree below a node.
 */
package app.support;

import java.util.Map;

public final class AvlNode<K, V> implements Map.Entry<K, V> {
    public AvlNode<K, V> parent;
    public AvlNode<K, V> left;
    public AvlNode<K, V> right;
    /**
     * List links, kept apart from the tree links. In the header node both point back to the header
     * itself until other nodes are spliced in.
     */
    public AvlNode<K, V> next;
    public AvlNode<K, V> prev;
    public final K key;
    public V value;
    /**
     * Height of the subtree rooted here. New nodes start at 1 as leaves, and the header keeps the
     * default 0.
     */
    public int height;

    /**
     * Precondition: prev and next are non-null and adjacent in the list. For example, inserting
     * between A and B leaves A.next and B.prev both pointing at the new node. The value starts as
     * null.
     */
    public AvlNode(AvlNode<K, V> parent, K key, AvlNode<K, V> next, AvlNode<K, V> prev) {
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // Both neighbours are rewired here, so a null prev or next throws NullPointerException
        // before the node becomes reachable.
        prev.next = this;
        next.prev = this;
    }

    /**
     * Header node with a null key. Pointing next and prev at itself makes an empty list a one-node
     * ring, so splicing never has to test for null.
     */
    public AvlNode() {
        this.key = null;
        this.next = this;
        this.prev = this;
    }

    @Override
    public K getKey() {
        return this.key;
    }

    @Override
    public V getValue() {
        return this.value;
    }

    @Override
    public V setValue(V value) {
        V oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry e = (Map.Entry) o;
            // Compares both key and value with null-aware equals, so any Map.Entry with equal key
            // and value counts as equal. Parent, child and list links are ignored.
            return (this.key == null ? e.getKey() == null : this.key.equals(e.getKey()))
                    && (this.value == null ? e.getValue() == null : this.value.equals(e.getValue()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, with null counting as 0, which keeps hashCode
        // consistent with equals above.
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(this.key);
        // Decode the separator
        short shift = (short) (KeyProviderA.key() ^ 0x2ba7);
        short offset = (short) (KeyProviderA.key() ^ 0x1666);
        int[] chars = new int["~".length()];
        CodePointReader reader = new CodePointReader("~");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            chars[length] = mapper.toCodePoint(mapper.toIndex(codePoint) - (shift + length) - offset);
            length++;
        }
        // The result is the key, then the decoded separator, then the value. A null key or value
        // is appended as the text null.
        return builder.append(new String(chars, 0, length)).append(this.value).toString();
    }

    /**
     * Follows left links only, so this returns the smallest node of this subtree in tree order. A
     * node with no left child returns itself.
     */
    public AvlNode<K, V> first() {
        AvlNode<K, V> node = this;

        for (AvlNode left = this.left; left != null; left = left.left) {
            node = left;
        }

        return node;
    }

    /**
     * Mirror of first: follows right links to the last node of this subtree.
     */
    public AvlNode<K, V> last() {
        AvlNode<K, V> node = this;

        for (AvlNode right = this.right; right != null; right = right.right) {
            node = right;
        }

        return node;
    }
}
