package util.graph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

/**
 * Graph implementation that tracks connections one way.
 *
 * @param <T> node class
 */
public final class DirectedGraph<T> {
  /**
   * Edge lists are taken from pool and returned to it, so clear hands them back instead of
   * dropping them.
   */
  public final Pools.Pool<ArrayList<T>> pool = new Pools.SimplePool<>(10);
  public final SimpleArrayMap<T, ArrayList<T>> graph = new SimpleArrayMap<>();
  public final ArrayList<T> temp = new ArrayList<>();
  public final HashSet<T> tempVisited = new HashSet<>();

  /**
   * Adds a new edge from node to incoming.
   * <p>
   * Both of the nodes must already be in the graph
   *
   * @param node the source node
   * @param incoming The destination node
   */
  public void addEdge(T node, T incoming) {
    // Both ends must already be added. An unknown end throws before the graph changes.
    if (!graph.containsKey(node) || !graph.containsKey(incoming)) {
      throw new IllegalArgumentException("All nodes must be present in the graph before being"
              + " added as an edge");
    }
    // A node without edges maps to null, and its list is made on the first edge. Duplicate edges
    // are kept.
    ArrayList<T> outgoing = graph.get(node);
    if (outgoing == null) {
      outgoing = obtainList();
      graph.put(node, outgoing);
    }
    outgoing.add(incoming);
  }

  public void addNode(T node) {
    if (!graph.containsKey(node)) {
      // Adding a node that already exists keeps its edges.
      graph.put(node, null);
    }
  }

  public void clear() {
    final int size = graph.size();
    for (int i = 0; i < size; i++) {
      // Each list is cleared and pooled before the map itself is emptied.
      ArrayList<T> edges = graph.valueAt(i);
      if (edges != null) {
        recycleList(edges);
      }
    }
    graph.clear();
  }

  public boolean contains(T node) {
    return graph.containsKey(node);
  }

  /**
   * a depth first search
   */
  public final void visit(T node, ArrayList<T> sortResult, HashSet<T> visited) {
    // Finished nodes are skipped, so a target shared by several nodes appears once.
    if (sortResult.contains(node)) {
      return;
    }
    // visited holds only the current path, so meeting a node on it again means a cycle.
    if (visited.contains(node)) {
      throw new RuntimeException("This graph contains cyclic dependencies");
    }
    visited.add(node);
    ArrayList<T> incomingEdges = graph.get(node);
    if (incomingEdges != null) {
      final int size = incomingEdges.size();
      for (int i = 0; i < size; i++) {
        final T outgoing = incomingEdges.get(i);
        visit(outgoing, sortResult, visited);
      }
    }
    // The node is removed on the way out, so another path may still reach it later.
    visited.remove(node);
    sortResult.add(node);
  }

  public final ArrayList<T> obtainList() {
    ArrayList<T> list = pool.acquire();
    if (list == null) {
      list = new ArrayList<>();
    }
    return list;
  }

  /**
   * Returns null for a node with no edges or one not in the graph.
   */
  public List getEdges(T node) {
    return graph.get(node);
  }

  /**
   * Returns null rather than an empty list when no node points to this one.
   */
  public List<T> getPredecessors(T node) {
    final int size = graph.size();
    ArrayList<T> predecessors = null;
    for (int i = 0; i < size; i++) {
      ArrayList<T> value = graph.valueAt(i);
      if (value != null && value.contains(node)) {
        if (predecessors == null) {
          predecessors = new ArrayList<>();
        }
        predecessors.add(graph.keyAt(i));
      }
    }
    return predecessors;
  }

  /**
   * Returns a topologically sorted list of all nodes such that
   * for each node, the nodes its edges point to appear before it in the resulting list.
   *
   * @return The topologically sorted list of nodes in the graph
   */
  public ArrayList<T> topologicalSort() {
    // The shared temp list is returned and overwritten by the next call, so copy it to keep it.
    // Example: with a→b and b→c, the result is c, b, a.
    ArrayList<T> result = temp;
    HashSet<T> visited = tempVisited;
    result.clear();
    visited.clear();
    final int size = graph.size();
    for (int i = 0; i < size; i++) {
      T node = graph.keyAt(i);
      visit(node, result, visited);
    }
    return result;
  }

  public boolean hasIncomingEdge(T node) {
    int size = graph.size();
    for (int i = 0; i < size; i++) {
      ArrayList<T> list = graph.valueAt(i);
      if (list != null && list.contains(node)) {
        return true;
      }
    }
    return false;
  }

  public final void recycleList(ArrayList<T> list) {
    list.clear();
    pool.release(list);
  }
}
