/*
 * The app's operation documents against the content server stand-in's schema: every document of the
 * operation classes in the build (-Dapp.sources) validates, so the server can answer what the app sends.
 */
package contentserver;

import static org.junit.Assert.assertEquals;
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

    /**
     * What is counted from the matches played: a team's rank history (its place in a league season's table, the last
     * bracket round that names it in a cup), a match's promotion graph (each side's place after each round played, over
     * the season's rounds), a team's most used formation and a starting goalkeeper's saves, goals conceded and clean sheets.
     */
    @Test
    public void rankHistoryPromotionGraphLineupAndSavesAreCountedFromTheMatches() {
        Map<String, Object> data = new ContentStore().execute("{ stat { football {"
                + " league: stat_tournament(id: \"3001\") { teamRankHistory(idTeam: \"fc_dynamo_kiev\") { ... on statRank { ranking } } }"
                + " cup: stat_tournament(id: \"3003\") { teamRankHistory(idTeam: \"2004\") { ... on statRankCup { round { name } result } } }"
                + " stat_match(id: \"4002\") { teamsPromotion { home { place } away { place tourName } } season { tours { name } } }"
                + " stat_team(id: \"2001\") { popularLineup(idSeason: \"3101\") { formation } } stat_player(id: \"5001\") { stat(idSeason: \"3101\") { saves goalsConceded cleanSheet } } } } }",
                null, Map.of(), null, "EN");
        assertEquals("{stat={football={league={teamRankHistory=[{ranking=1}]}, cup={teamRankHistory=[{round={name=Semi-finals}, result=}]},"
                + " stat_match={teamsPromotion={home=[{place=4}, {place=2}, {place=2}, {place=3}], away=[{place=1, tourName=Round 1},"
                + " {place=1, tourName=Round 2}, {place=1, tourName=Round 3}, {place=1, tourName=Round 4}]}, season={tours=[{name=Round 1},"
                + " {name=Round 2}, {name=Round 3}, {name=Round 4}, {name=Round 5}, {name=Round 6}, {name=Round 7}]}},"
                + " stat_team={popularLineup={formation=4-4-2}}, stat_player={stat=[{saves=13, goalsConceded=3, cleanSheet=2}]}}}}", String.valueOf(data.get("data")));
    }
}
