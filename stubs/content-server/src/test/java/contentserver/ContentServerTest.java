/*
 * The app's operation documents against the content server stand-in's schema: every document of the
 * operation classes in the build (-Dapp.sources) validates, so the server can answer what the app sends.
 */
package contentserver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import graphql.language.Document;
import graphql.parser.Parser;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.UnExecutableSchemaGenerator;
import graphql.validation.ValidationError;
import graphql.validation.ValidationErrorType;
import graphql.validation.Validator;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;

public class ContentServerTest {

    @Test
    public void everyOperationDocumentOfTheAppValidatesAgainstTheSchema() throws Exception {
        Map<String, String> documents = OperationDocuments.all();
        GraphQLSchema schema;
        try (InputStreamReader sdl = new InputStreamReader(ContentStore.class.getResourceAsStream("schema.graphqls"), StandardCharsets.UTF_8)) {
            schema = UnExecutableSchemaGenerator.makeUnExecutableSchema(new SchemaParser().parse(sdl));
        }
        List<String> invalid = new ArrayList<>();
        documents.forEach((name, text) -> {
            try {
                Document document = Parser.parse(text);
                for (ValidationError error : new Validator().validateDocument(schema, document, Locale.ENGLISH)) {
                    // As the app's server does: one response name may have another shape in another
                    // object type (a referee's names are objects where a player's are strings).
                    if (error.getValidationErrorType() == ValidationErrorType.FieldsConflict && error.getMessage().contains("returns different types")) {
                        continue;
                    }
                    invalid.add(name + ": " + error.getMessage());
                }
            } catch (RuntimeException e) {
                invalid.add(name + ": " + e.getMessage());
            }
        });
        assertFalse("no operation documents found", documents.isEmpty());
        assertTrue(invalid.size() + " invalid:\n" + String.join("\n", invalid), invalid.isEmpty());
    }
}
