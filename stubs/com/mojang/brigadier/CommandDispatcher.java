// Stand-in for Brigadier's command dispatcher.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>(null, null);

    public void register(Node<S> node) { root.then(node); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Context<S> context = new Context<>(source, new HashMap<>());
        Node<S> node = walk(input, context);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(context);
    }

    public CompletableFuture<List<String>> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        Context<S> context = new Context<>(source, new HashMap<>());
        // Only the first child with a provider is asked, with no typed prefix; Brigadier merges
        // every matching child's suggestions for the partial input.
        for (Node<S> next : walk(input, context).children) {
            if (next.suggestions != null) return next.suggestions.getSuggestions(context, new SuggestionsBuilder());
        }
        return new SuggestionsBuilder().buildFuture();
    }

    private Node<S> walk(String input, Context<S> context) throws CommandSyntaxException {
        Node<S> node = root;
        for (String word : input.split(" ")) {
            // Arguments take any word unparsed and the first match in registration order wins;
            // Brigadier parses the type and prefers a matching literal.
            node = node.children.stream()
                    .filter(child -> child.requirement.test(context.source) && (child.argument != null || child.name.equals(word)))
                    .findFirst().orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command"));
            if (node.argument != null) context.arguments.put(node.name, word);
        }
        return node;
    }

    public static class Node<S> {
        final String name;
        final Object argument;
        final List<Node<S>> children = new ArrayList<>();
        Predicate<S> requirement = source -> true;
        SuggestionProvider<S> suggestions;
        Command<S> command;

        public Node(String name, Object argument) {
            this.name = name;
            this.argument = argument;
        }

        public Node<S> then(Node<S> child) { children.add(child); return this; }
        public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
        public Node<S> suggests(SuggestionProvider<S> suggestions) { this.suggestions = suggestions; return this; }
        public Node<S> executes(Command<S> command) { this.command = command; return this; }
    }

    public record Context<S>(S source, Map<String, String> arguments) {
        public S getSource() { return source; }
    }

    public static class SuggestionsBuilder {
        final List<String> suggestions = new ArrayList<>();

        public void suggest(String text) { suggestions.add(text); }
        public CompletableFuture<List<String>> buildFuture() { return CompletableFuture.completedFuture(suggestions); }
    }

    public interface Command<S> {
        int run(Context<S> context) throws CommandSyntaxException;
    }

    public interface SuggestionProvider<S> {
        CompletableFuture<List<String>> getSuggestions(Context<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;
    }

    public static class CommandSyntaxException extends Exception {
        public CommandSyntaxException(String message) { super(message); }
    }
}
